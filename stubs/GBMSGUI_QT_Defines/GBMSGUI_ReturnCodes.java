// Stand-in for the scanner's Java wrapper: the codes PeltaDor and the stand-in library use; values are the stand-in's own.
package GBMSGUI_QT_Defines;

public class GBMSGUI_ReturnCodes {
    public static final int GBMSGUI_JAVA_RET_SUCCESS = 0;
    /** No finger on the scanner: no image named, or it can't be read. */
    public static final int GBMSGUI_JAVA_RET_NO_IMAGE = 1;
    /** The image has more pixels than the caller's buffer holds. */
    public static final int GBMSGUI_JAVA_RET_BUFFER_TOO_SMALL = 2;
    /** A session is started and not yet stopped. */
    public static final int GBMSGUI_JAVA_RET_SESSION_ALREADY_STARTED = 3;
}
