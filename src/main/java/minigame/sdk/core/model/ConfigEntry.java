package minigame.sdk.core.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A configured text in several languages, keyed by language code such as "zh-CN".
 */
public class ConfigEntry {
    public final Map<String, String> texts = new HashMap<>();

    public String getText(String language) {
        return texts.get(language);
    }
}
