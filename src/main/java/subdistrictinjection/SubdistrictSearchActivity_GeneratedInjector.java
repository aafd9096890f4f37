package subdistrictinjection;

/**
 * Injects the members of a SubdistrictSearchActivity; its Hilt base casts the component to this type.
 */
public interface SubdistrictSearchActivity_GeneratedInjector {
  void injectSubdistrictSearchActivity(com.lanmetor.ui.subdistrict.SubdistrictSearchActivity instance);
}
