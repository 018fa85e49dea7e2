/*
 * Runs one capture through the GBMSGUI native library over JNA, in a fixed order: load the
 * library, print its version, start a single-acquisition session, capture the flat left index with
 * autocapture into a Java byte array, stop the session, print the window geometry, unload, then
 * wait for input. After the library is loaded, each later call's return code is compared with the
 * success code, and any other value prints a message and ends main. Every call goes through the
 * shared GBMSGUI_QT_Library.INSTANCE, so library state carries from one step to the next.
 */
package peltador;

import GBMSAPI_JAVA_Defines.GBMSAPI_JAVA_DeviceCharacteristicsDefines.GBMSAPI_JAVA_ScannableObjects;

import GBMSGUI_QT_Defines.GBMSGUI_AcquisitionModes;
import GBMSGUI_QT_Defines.GBMSGUI_AcquisitionOptions;
import GBMSGUI_QT_Defines.GBMSGUI_ReturnCodes;

import GBMSGUI_QT_LibraryFunctions.GBMSGUI_QT_DLL_Wrapper.GBMSGUI_QT_Library;

import com.sun.jna.NativeLong;
import com.sun.jna.WString;
import com.sun.jna.ptr.IntByReference;

public class PeltaDor {

    public static void main(String[] args) {

        // Load GBMSGUI library 
        System.out.println("//////////////////////////////////////////");
        System.out.println("**** LOADING LIBRARY *********************");
        System.out.println("//////////////////////////////////////////");
        System.out.println("");
        // The return value of Load is not checked, so the version query below runs even if loading
        // failed.
        GBMSGUI_QT_Library.INSTANCE.GBMSGUI_Load();
        
        // Display GBMSGUI library version        
        IntByReference maj = new IntByReference(0);
        IntByReference min = new IntByReference(0);       
        IntByReference bui = new IntByReference(0);
        IntByReference Rev = new IntByReference(0);
        GBMSGUI_QT_Library.INSTANCE.GBMSGUI_GetVersion(maj, min, bui, Rev);
        System.out.println("GBMSGUI Version: " + maj.getValue() + "." + min.getValue() 
                + "." + bui.getValue() + "." + Rev.getValue());
        System.out.println("");
           
        // Start acquisition session
        System.out.println("//////////////////////////////////////////");
        System.out.println("**** STARTING ACQUISITION SESSION ********");
        System.out.println("//////////////////////////////////////////");
        System.out.println("");
        // WString passes the ID to native code as a wide-character string instead of a byte
        // string.
        WString PersonID = new WString("John Doe");
        // The session is opened in single-acquisition mode for the given person ID. The trailing 0
        // is passed through as is.
        int RetVal = GBMSGUI_QT_Library.INSTANCE.GBMSGUI_StartSession(GBMSGUI_AcquisitionModes.GBMSGUI_AM_SINGLE_ACQUISITION, PersonID, 0);
        System.out.println("GBMSGUI_StartSession returned: " + RetVal);
        // A failed step returns before GBMSGUI_Unload, leaving the library loaded; only a failed
        // acquisition stops the session and unloads first.
        if (RetVal != GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS)
        {
            System.out.println("FAILURE, exit");
            return;
        }

        // Acquire image
        System.out.println("//////////////////////////////////////////");
        System.out.println("**** ACQUIRING OBJECT ********************");
        System.out.println("//////////////////////////////////////////");
        System.out.println("");
        // The NativeLong on the next line tells the library how large the buffer is, so it must
        // stay equal to this array length. If the size were larger than the array, the native side
        // could write past the end of it.
        byte[] ImgBuffer = new byte[4000000];
        NativeLong ImgBuffSize = new NativeLong(4000000);
        IntByReference pImageSizeX = new IntByReference(0);
        IntByReference pImageSizeY = new IntByReference(0);
        IntByReference pDpi = new IntByReference(0);
        System.out.println("pImageSizeX: " + pImageSizeX);
        System.out.println("pImageSizeY: " + pImageSizeY);
        System.out.println("pDpi: " + pDpi);
        // Only after a success return are the image dimensions and DPI set, along with the pixel
        // data in ImgBuffer. The outputs are read only on that path.
        RetVal = GBMSGUI_QT_Library.INSTANCE.GBMSGUI_Acquire(GBMSAPI_JAVA_ScannableObjects.GBMSAPI_JAVA_SO_FLAT_LEFT_INDEX, GBMSGUI_AcquisitionOptions.GBMSGUI_ACQUISITION_OPTION_AUTOCAPTURE,
                ImgBuffer, ImgBuffSize, pImageSizeX, pImageSizeY, pDpi);
        System.out.println("GBMSGUI_Acquire returned: " + RetVal);
        if (RetVal != GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS)
        {
            System.out.println("FAILURE, exit");
            // On this path the session is stopped before the library is unloaded, which keeps the
            // same order as the normal shutdown further down.
            GBMSGUI_QT_Library.INSTANCE.GBMSGUI_StopSession();
            GBMSGUI_QT_Library.INSTANCE.GBMSGUI_Unload();
            return;
        }
        System.out.println("Returned Image Size: " + pImageSizeX.getValue() + ", " + pImageSizeY.getValue());
        System.out.println("Image DPI: " + pDpi.getValue());
        System.out.println("");

        // Stop acquisition session
        System.out.println("//////////////////////////////////////////");
        System.out.println("**** STOPPING ACQUISITION SESSION ********");
        System.out.println("//////////////////////////////////////////");
        System.out.println("");
        RetVal = GBMSGUI_QT_Library.INSTANCE.GBMSGUI_StopSession();
        System.out.println("GBMSGUI_StopSession returned: " + RetVal);
        if (RetVal != GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS)
        {
            System.out.println("FAILURE, exit");
            return;
        }

        // Get window size and position
        IntByReference Left = new IntByReference(0);
        IntByReference Top = new IntByReference(0);       
        IntByReference Width = new IntByReference(0);
        IntByReference Height = new IntByReference(0);
        IntByReference Maximized = new IntByReference(0);
        // The window geometry is read after the session has stopped, while the library is still
        // loaded. Maximized is filled by the call as well, but it is not printed.
        RetVal = GBMSGUI_QT_Library.INSTANCE.GBMSGUI_GetWindowSizeAndPosition(Left, Top, Width, Height, Maximized);
        System.out.println("GBMSGUI_GetWindowSizeAndPosition returned: " + RetVal);
        if (RetVal != GBMSGUI_ReturnCodes.GBMSGUI_JAVA_RET_SUCCESS)
        {
            System.out.println("FAILURE, exit");
            return;
        }
        System.out.println("Window Size: " + Width.getValue() + ", " + Height.getValue());
        System.out.println("Window Position: " + Left.getValue() + ", " + Top.getValue());        
        System.out.println("");
        
        // Unload GBMSGUI library 
        System.out.println("//////////////////////////////////////////");
        System.out.println("**** UNLOADING LIBRARY *******************");
        System.out.println("//////////////////////////////////////////");
        System.out.println("");
        GBMSGUI_QT_Library.INSTANCE.GBMSGUI_Unload();
        
        // Wait 
        try
        {
       // This blocks until one byte of input or end of stream arrives, which keeps a console
       // window open. Any exception is ignored, so main returns either way.
       System.in.read();
        }
        catch (Exception ex) {};
}
}
