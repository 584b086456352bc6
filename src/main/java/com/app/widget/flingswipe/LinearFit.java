package com.app.widget.flingswipe;

/**
 * Least-squares straight line y = slope * x + intercept through the given points. The fling
 * listener uses it to carry a card on along the direction it was dragged.
 */
public class LinearFit {

    private final double slope;
    private final double intercept;

    public LinearFit(float[] x, float[] y) {
        int n = Math.min(x.length, y.length);
        double sumX = 0, sumY = 0;
        for (int i = 0; i < n; i++) {
            sumX += x[i];
            sumY += y[i];
        }
        double meanX = n > 0 ? sumX / n : 0;
        double meanY = n > 0 ? sumY / n : 0;
        double xx = 0, xy = 0;
        for (int i = 0; i < n; i++) {
            xx += (x[i] - meanX) * (x[i] - meanX);
            xy += (x[i] - meanX) * (y[i] - meanY);
        }
        // all points at one x: the line is taken as flat through their mean
        slope = xx == 0 ? 0 : xy / xx;
        intercept = meanY - slope * meanX;
    }

    public double slope() {
        return slope;
    }

    public double intercept() {
        return intercept;
    }
}
