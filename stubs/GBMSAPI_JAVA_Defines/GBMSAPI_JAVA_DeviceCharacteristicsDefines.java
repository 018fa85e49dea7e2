// Stand-in for the scanner's Java wrapper: only the constant PeltaDor uses; the value is the stand-in's own.
package GBMSAPI_JAVA_Defines;

public class GBMSAPI_JAVA_DeviceCharacteristicsDefines {

    public static class GBMSAPI_JAVA_ScannableObjects {
        public static final int GBMSAPI_JAVA_SO_FLAT_LEFT_INDEX = 1;
    }
}
