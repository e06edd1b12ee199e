package app.sdk.core.settings;

/**
 * The object AppConfig.provider holds; loaders cast it to the SDK manager they call.
 */
public interface SettingsProvider {
}
