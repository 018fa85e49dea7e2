// Stand-in for the scanner's native GUI library and the device behind it, which can't be had here.
// The finger on the scanner is the image file named by the system property gbmsgui.image; the
// acquisition window's geometry comes from gbmsgui.window as left,top,width,height.
package GBMSGUI_QT_LibraryFunctions;

import GBMSGUI_QT_Defines.GBMSGUI_ReturnCodes;
import com.sun.jna.NativeLong;
import com.sun.jna.WString;
import com.sun.jna.ptr.IntByReference;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class GBMSGUI_QT_StandIn implements GBMSGUI_QT_DLL_Wrapper.GBMSGUI_QT_Library {

    static final int SCANNER_DPI = 500;

    private boolean sessionStarted;

    public int GBMSGUI_Load() {
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }

    public int GBMSGUI_GetVersion(IntByReference major, IntByReference minor, IntByReference build, IntByReference revision) {
        major.setValue(1);
        minor.setValue(0);
        build.setValue(0);
        revision.setValue(0);
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }

    public int GBMSGUI_StartSession(int acquisitionMode, WString personId, int flags) {
        if (sessionStarted) {
            return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SESSION_ALREADY_STARTED;
        }
        sessionStarted = true;
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }

    public int GBMSGUI_Acquire(int scannableObject, int options, byte[] buffer, NativeLong bufferSize,
            IntByReference sizeX, IntByReference sizeY, IntByReference dpi) {
        String name = System.getProperty("gbmsgui.image");
        BufferedImage image = null;
        if (name != null) {
            try {
                image = ImageIO.read(new File(name));
            } catch (IOException e) {
                // an unreadable file is no finger placed: image stays null
            }
        }
        if (image == null) {
            return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_NO_IMAGE;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if ((long) width * height > bufferSize.longValue()) {
            return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_BUFFER_TOO_SMALL;
        }
        BufferedImage grey = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        grey.getGraphics().drawImage(image, 0, 0, null);
        byte[] pixels = ((DataBufferByte) grey.getRaster().getDataBuffer()).getData();
        System.arraycopy(pixels, 0, buffer, 0, width * height);
        sizeX.setValue(width);
        sizeY.setValue(height);
        dpi.setValue(SCANNER_DPI);
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }

    public int GBMSGUI_StopSession() {
        sessionStarted = false;
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }

    public int GBMSGUI_GetWindowSizeAndPosition(IntByReference left, IntByReference top, IntByReference width,
            IntByReference height, IntByReference maximized) {
        String[] geometry = System.getProperty("gbmsgui.window", "0,0,800,600").split(",");
        left.setValue(Integer.parseInt(geometry[0].trim()));
        top.setValue(Integer.parseInt(geometry[1].trim()));
        width.setValue(Integer.parseInt(geometry[2].trim()));
        height.setValue(Integer.parseInt(geometry[3].trim()));
        maximized.setValue(0);
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }

    public int GBMSGUI_Unload() {
        return GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS;
    }
}
