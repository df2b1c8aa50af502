package matrix;

import android.graphics.Matrix;

/**
 * The inverse of a 3x3 matrix given as its 9 values: maps an image view's coordinates back onto its
 * bitmap.
 */
public class MatrixCalc {
    private final float[] values;

    public MatrixCalc(float[] values) {
        this.values = values;
    }

    public MatrixCalc compute() {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.getValues(values);
        return this;
    }

    public float[] toValues() {
        return values;
    }
}
