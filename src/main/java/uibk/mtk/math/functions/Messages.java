/*
 * Looks up the texts of the function and parser classes by key in one resource bundle.
 */
package uibk.mtk.math.functions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {
    private static final String BUNDLE_NAME = "uibk.mtk.math.functions.messages"; // NON-NLS
    /**
     * Loaded once when the class initializes, so AppletBase.language must be set before the first
     * lookup.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, AppletBase.language);
    
    private Messages() {
    }
    
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
