// Stand-in for the scanner's Java wrapper: the library interface in the forms PeltaDor calls it,
// with INSTANCE bound to GBMSGUI_QT_StandIn in place of the native GUI library.
package GBMSGUI_QT_LibraryFunctions;

import com.sun.jna.NativeLong;
import com.sun.jna.WString;
import com.sun.jna.ptr.IntByReference;

public class GBMSGUI_QT_DLL_Wrapper {

    public interface GBMSGUI_QT_Library extends com.sun.jna.Library {
        GBMSGUI_QT_Library INSTANCE = new GBMSGUI_QT_StandIn();

        int GBMSGUI_Load();

        int GBMSGUI_GetVersion(IntByReference major, IntByReference minor, IntByReference build, IntByReference revision);

        int GBMSGUI_StartSession(int acquisitionMode, WString personId, int flags);

        int GBMSGUI_Acquire(int scannableObject, int options, byte[] buffer, NativeLong bufferSize,
                IntByReference sizeX, IntByReference sizeY, IntByReference dpi);

        int GBMSGUI_StopSession();

        int GBMSGUI_GetWindowSizeAndPosition(IntByReference left, IntByReference top, IntByReference width,
                IntByReference height, IntByReference maximized);

        int GBMSGUI_Unload();
    }
}
