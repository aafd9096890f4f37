package app.inject;

/**
 * marks the classes that register a view model with Hilt: its key provider and its factory.
 */
public interface ViewModelRegistration {
}
