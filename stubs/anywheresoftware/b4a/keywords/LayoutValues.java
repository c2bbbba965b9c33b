// Stand-in for the B4A runtime's LayoutValues: a screen's scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    /**
     * Scale is the only field here; B4A's LayoutValues also has Width, Height and
     * ApproximateScreenSize.
     */
    public float Scale;
}
