/*
 * Records where views sit on screen and how big they are, in the order they are added, along with
 * a current step counter and an extra coordinate pair, all in a Java-serializable form. Each
 * addLocation call takes a snapshot of a view's window position and size into a Location, keyed by
 * how many entries already exist. The SparseArray field is transient, so writeObject and
 * readObject carry its entries by hand; both must keep the same order (count, then key and
 * Location pairs).
 */
package com.allalix.hfs.score.helper;

import android.util.SparseArray;
import android.view.View;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NewGuideLocations implements Serializable {

    /**
     * Snapshot of one view: its pixel width and height, its top-left corner in window coordinates
     * in locations (x at index 0, y at index 1), and caller-supplied extra width and height
     * margins.
     */
    public static final class Location implements Serializable{
        private int height = 0; //控件的高度
        private int marginH = 0;//需要预留的高度
        private int marginW = 0;//需要预留的宽度
        private int width = 0; //控件的宽度
        private int[] locations = new int[2];

        public int getHeight() {
            return height;
        }

        public int[] getLocations() {
            return locations;
        }

        public int getMarginH() {
            return marginH;
        }

        public int getMarginW() {
            return marginW;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLocations(int[] locations) {
            this.locations = locations;
        }

        public void setMarginH(int marginH) {
            this.marginH = marginH;
        }

        public void setMarginW(int marginW) {
            this.marginW = marginW;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Keyed by insertion index and left out of default serialization; the custom writeObject and
     * readObject methods carry it instead.
     */
    private transient SparseArray<Location> locations = new SparseArray<>();
    //当前显示的步骤
    private int stepIndex = 0;
    private int[] extraLocation = new int[2];

    public void addLocation(View view){
        addLocation(view,0,0);
    }

    public int[] getExtraLocation() {
        return extraLocation;
    }

    public SparseArray<Location> getLocations() {
        return locations;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void increaseStepIndex(){
        stepIndex++;
    }
    public void setExtraLocation(int[] extraLocation) {
        this.extraLocation = extraLocation;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * The view must already be laid out for getWidth, getHeight and getLocationInWindow to give
     * real numbers. Using the current size as the key gives consecutive keys while only this
     * method inserts, so three calls give keys 0, 1 and 2.
     */
    public void addLocation(View view,int marginW,int marginH){
        if (locations == null){
            locations = new SparseArray<>();
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);

        Location locationObj = new Location();
        locationObj.setLocations(location);
        locationObj.setHeight(view.getHeight());
        locationObj.setWidth(view.getWidth());
        locationObj.setMarginW(marginW);
        locationObj.setMarginH(marginH);
        locations.put(locations.size(),locationObj);
    }

    /**
     * Writes the default fields (stepIndex, extraLocation) first, then an entry count and each key
     * followed by its Location; a null array is written as count 0.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        int size = locations == null ? 0 : locations.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(locations.keyAt(i));
            out.writeObject(locations.valueAt(i));
        }
    }

    /**
     * Reads in exactly the order writeObject wrote. It always builds a fresh array, so a
     * deserialized instance has a non-null, possibly empty, locations even though field
     * initializers do not run here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        locations = new SparseArray<>();
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            locations.put(key, (Location) in.readObject());
        }
    }
}
