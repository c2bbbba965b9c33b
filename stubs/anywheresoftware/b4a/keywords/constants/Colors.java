// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

/**
 * Lacks B4A's Blue, Green, RGB and ARGB.
 */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Red = 0xFFFF0000;
    public static final int Yellow = 0xFFFFFF00;
    public static final int DarkGray = 0xFF444444;
    public static final int LightGray = 0xFFCCCCCC;
    public static final int Transparent = 0;
}
