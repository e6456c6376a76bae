package coldfusion.runtime.com;

/**
 * COM VARTYPE codes and flags used by the type mappers. A parameter code holds the VARTYPE in its
 * upper 16 bits and the parameter flags in its low byte.
 */
public interface ComObjectTypeMapperConstants {

    /**
     * Values are COM VARTYPEs. A VARTYPE with no Java form here is passed through by toType
     * unchanged.
     */
    int VT_NULL = 1;
    int VT_I2 = 2;
    int VT_I4 = 3;
    int VT_R4 = 4;
    int VT_R8 = 5;
    int VT_DATE = 7;
    int VT_BSTR = 8;
    int VT_DISPATCH = 9;
    int VT_BOOL = 11;
    int VT_VARIANT = 12;
    int VT_UNKNOWN = 13;
    int VT_I8 = 20;
    int VT_INT = 22;
    // Marks a by-reference VARTYPE.
    int VT_BYREF = 0x4000;
}
