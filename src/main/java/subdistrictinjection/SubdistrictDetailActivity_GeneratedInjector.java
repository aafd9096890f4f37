package subdistrictinjection;

/**
 * Injects the members of a SubdistrictDetailActivity; its Hilt base casts the component to this type.
 */
public interface SubdistrictDetailActivity_GeneratedInjector {
  void injectSubdistrictDetailActivity(com.lanmetor.ui.subdistrict.SubdistrictDetailActivity instance);
}
