// Stand-in for the B4A runtime's ImageViewWrapper: a real ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void setBitmap(Bitmap bmp) {
        getObject().setImageBitmap(bmp);
    }

    /** FILL stretches the image over the view; any other gravity keeps its aspect ratio. */
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
