/*
 * Holds the views of two unrelated layouts in fields named after transform properties, each typed
 * Object so either layout's view types fit. The first constructor fills only those property-named
 * fields from a row with a LessonProgressBar and a CircleProgressView; the second fills them from
 * a media item and copies most of them into the media-row names its adapter reads. No field is
 * read or animated here, so the instance only carries references and a caller must read the names
 * that match the constructor used.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.CircleProgressView;

/**
 * Transform animations of a layer. The same fields also hold the views of two layouts,
 * depending on which constructor created the instance.
 */
public final class TransformAnimator {

    public final Object matrix;

    public final Object rotationMatrix;

    public final Object skewMatrix;

    public final Object skewResultMatrix;

    public final Object matrixValues;

    /**
     * anchorPoint, position, rotation, scale and opacity are the only non-final property fields,
     * so outside code can point them at other views after construction.
     */
    public Object anchorPoint;

    public Object position;

    public Object rotation;

    public Object scale;

    public Object opacity;

    public final Object startOpacity;
    public final Object endOpacity;

    public final Object skew;
    public final Object skewAxis;


    /**
     * Parameters come in a different order from the fields, and the seven TextView parameters
     * compile in any order, so swapping two binds the wrong views.
     */
    public TransformAnimator(LinearLayout matrix, YYRoundedImageView rotationMatrix, ConstraintLayout skewMatrix,
            TextView matrixValues, TextView anchorPoint, TextView position, TextView scale,
            LessonProgressBar skewAxis, TextView rotation, AppCompatImageView startOpacity, TextView opacity,
            CircleProgressView endOpacity, ConstraintLayout skewResultMatrix, TextView skew) {
        this.matrix = matrix;
        this.rotationMatrix = rotationMatrix;
        this.skewMatrix = skewMatrix;
        this.matrixValues = matrixValues;
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.skewAxis = skewAxis;
        this.rotation = rotation;
        this.startOpacity = startOpacity;
        this.opacity = opacity;
        this.endOpacity = endOpacity;
        this.skewResultMatrix = skewResultMatrix;
        this.skew = skew;
    }

    /**
     * The views of the second layout (a picked photo or video of the review editor) under the
     * names its adapter reads them by; set by the second layout's constructor only.
     */
    public Object root;
    public Object thumbnail;
    public Object playIcon;
    public Object primaryIcon;
    public Object secondaryIcon;
    public Object waitingGroup;
    public Object waitingText;
    public Object progressGroup;
    public Object progressBar;
    public Object progressText;
    public Object resultGroup;
    /** The thumbnail again, as the media row's click relay taps it. */
    public Object actionButton;

    /**
     * Builds from the media item layout. It assigns the same fourteen property fields as the first
     * constructor, so rotation holds a CircleProgressBar here instead of a TextView, and position
     * an ImageFilterView.
     */
    public TransformAnimator(ConstraintLayout skewMatrix, View matrix, Group rotationMatrix, TextView matrixValues,
            ImageView skewResultMatrix, ImageFilterView position, ImageView scale, CircleProgressBar rotation,
            View opacity, Group skew, TextView anchorPoint, ImageView skewAxis, View startOpacity,
            Group endOpacity) {
        this.skewMatrix = skewMatrix;
        this.matrix = matrix;
        this.rotationMatrix = rotationMatrix;
        this.matrixValues = matrixValues;
        this.skewResultMatrix = skewResultMatrix;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.anchorPoint = anchorPoint;
        this.skewAxis = skewAxis;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        // Media-row names alias views already stored above, e.g. waitingGroup is rotationMatrix
        // and progressText is anchorPoint; matrix, opacity and startOpacity get no media-row name.
        this.root = skewMatrix;
        this.thumbnail = position;
        this.playIcon = scale;
        this.primaryIcon = skewResultMatrix;
        this.secondaryIcon = skewAxis;
        this.waitingGroup = rotationMatrix;
        this.waitingText = matrixValues;
        this.progressGroup = skew;
        this.progressBar = rotation;
        this.progressText = anchorPoint;
        this.resultGroup = endOpacity;
        this.actionButton = position;
    }
}
