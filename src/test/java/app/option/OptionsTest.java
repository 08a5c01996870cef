package app.option;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    static final Option<Integer> QUALITY = new Option<>("quality", 90,
            (key, value, digest) -> {
                digest.update(key);
                digest.update(value.byteValue());
            });

    static byte[] digest(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void optionsCompareAndDigestByTheirStoredValues() throws Exception {
        Options a = new Options();
        Options b = new Options();
        assertEquals(Integer.valueOf(90), a.get(QUALITY));
        a.values.put(QUALITY, 50);
        assertEquals(Integer.valueOf(50), a.get(QUALITY));
        assertNotEquals(a, b);
        b.values.put(QUALITY, 50);
        assertEquals(QUALITY, new Option<>("quality", 1, Option.EMPTY_UPDATER));
        assertEquals(a, b);
        assertArrayEquals(digest(a), digest(b));
        b.values.put(QUALITY, 60);
        assertNotEquals(java.util.Arrays.toString(digest(a)), java.util.Arrays.toString(digest(b)));
        assertEquals("Option{key='quality'}", QUALITY.toString());
        assertThrows(IllegalArgumentException.class, () -> new Option<>("", 1, Option.EMPTY_UPDATER));
    }
}
