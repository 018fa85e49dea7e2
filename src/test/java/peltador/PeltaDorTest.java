/*
 * Runs PeltaDor.main end to end with an empty System.in and a captured System.out, and checks the
 * printed text. The system properties gbmsgui.image and gbmsgui.window give the scanner library
 * its finger image and its window geometry. restore() resets the streams and both properties after
 * each test, so nothing carries over into the next one.
 */
package peltador;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PeltaDorTest {

    /**
     * JUnit makes a new instance for each test by default, so these fields hold the streams as
     * they were before that test replaced them.
     */
    private final InputStream savedIn = System.in;
    private final PrintStream savedOut = System.out;

    @AfterEach
    void restore() {
        System.setIn(savedIn);
        System.setOut(savedOut);
        // The library reads these properties on every call, so a leftover image would let
        // stopsWhenNoFingerIsPlaced acquire successfully.
        System.clearProperty("gbmsgui.image");
        System.clearProperty("gbmsgui.window");
    }

    private String runMain() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With an empty stream, any read of System.in during main gets end of stream at once.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        System.setOut(new PrintStream(out, true));
        PeltaDor.main(new String[0]);
        return out.toString();
    }

    @Test
    void walksThroughWholeSession(@TempDir Path dir) throws Exception {
        Path finger = dir.resolve("finger.png");
        // The sides differ (37 by 21), so a swapped width and height would fail the size
        // assertion. The library's buffer check also needs room for 37 × 21 = 777 pixels.
        ImageIO.write(new BufferedImage(37, 21, BufferedImage.TYPE_INT_RGB), "png", finger.toFile());
        System.setProperty("gbmsgui.image", finger.toString());
        // The order is left, top, width and height, which the asserts below read back as position
        // 10, 20 and size 640, 400.
        System.setProperty("gbmsgui.window", "10,20,640,400");

        String out = runMain();

        assertTrue(out.contains("Returned Image Size: 37, 21"), out);
        assertTrue(out.contains("Image DPI: 500"), out);
        assertTrue(out.contains("Window Size: 640, 400"), out);
        assertTrue(out.contains("Window Position: 10, 20"), out);
        assertTrue(out.contains("UNLOADING LIBRARY"), out);
    }

    @Test
    void stopsWhenNoFingerIsPlaced() {
        // No image property is set here, so the acquire call finds no finger and returns a nonzero
        // code.
        String out = runMain();

        // (?s) lets .* match across lines, and \R requires FAILURE, exit to start the line right
        // after the nonzero code.
        assertTrue(out.matches("(?s).*GBMSGUI_Acquire returned: [1-9]\\d*\\RFAILURE, exit.*"), out);
        assertFalse(out.contains("UNLOADING"), out);
        // the failed run stopped its session, so the next one can start
        assertTrue(runMain().contains("GBMSGUI_StartSession returned: 0"));
    }
}
