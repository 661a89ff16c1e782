/*
 * Builds a combined flag whose high 16 bits come from a code table and whose low 16 bits are the
 * second argument's low half. Codes 2 to 13 map to (code - 1) shifted left by 16, and code 1 maps
 * to 14 shifted left by 16. Any other code gives zero high bits. Example: combineFlags(5, 4) is
 * 262144 | 4, which ProcessFlagBits.isAllowed reports as false.
 */
package com.solviren.kingmaster.toolbox.processwall.data;

public class ProcessWallFlagMapper
{
    private static int valueToBits(int pfType)
    {
        return 0xFFFF & pfType;
    }
    
    private static int typeToBits(int pfValue)
    {
        switch( pfValue )
        {
            case 1:
                return 917504;
            case 2:
                return 65536;
            case 3:
                return 131072;
            case 4:
                return 196608;
            case 5:
                return 262144;
            case 6:
                return 327680;
            case 7:
                return 393216;
            case 8:
                return 458752;
            case 9:
                return 524288;
            case 10:
                return 589824;
            case 11:
                return 655360;
            case 12:
                return 720896;
            case 13:
                return 786432;
            default:
                return 0;
        }
    }
    
    public static int combineFlags( int pfValue, int pfType )
    {
        return typeToBits( pfValue ) | valueToBits( pfType );
    }
}
