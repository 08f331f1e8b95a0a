package com.android.zhhr.wight.blockPuzz;

/**
 * Where the puzzle piece was dropped, in the captcha image's pixels; sent to the server as JSON
 * ({"x":..,"y":..}).
 */
public class Point {

    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
