// Stand-in for the scanner's Java wrapper: only the constant PeltaDor uses; the value is the stand-in's own.
package GBMSGUI_QT_Defines;

public class GBMSGUI_AcquisitionOptions {
    public static final int GBMSGUI_ACQUISITION_OPTION_AUTOCAPTURE = 1;
}
