/*
 * Loads the system build.prop from the Android root directory into a Properties table at
 * construction, and closes the stream either way. A read failure throws IOException from the
 * constructor or create(), and a lookup of an absent key returns null.
 */
package app.support;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public final class BuildProperties {
    public final Properties properties;

    public BuildProperties() throws IOException {
        properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public static BuildProperties create() throws IOException {
        return new BuildProperties();
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
