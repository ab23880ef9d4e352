/*
 * Copies a DataPayload's label, value and weight lists into arrays, adding an index array and a
 * cursor that starts at zero.
 */
package com.dalnotro.cloner;

import java.util.ArrayList;

public final class ChartData {
    public final String[] labels;
    public final double[] values;
    public final double[] weights;
    public final int[] indices;
    public int cursor;

    public ChartData(DataPayload payload) {
        ArrayList valueList = (ArrayList) payload.values;
        int count = valueList.size();
        // The array is sized by the value count. With 3 values and 2 labels, its last entry is
        // null. With more labels than values, toArray returns a longer array.
        this.labels = (String[]) ((ArrayList) payload.labels).toArray(new String[count]);

        int valueCount = valueList.size();
        double[] valueArray = new double[valueCount];
        for (int i = 0; i < valueCount; i++) {
            // A null or non-Double element throws here.
            valueArray[i] = (Double) valueList.get(i);
        }
        this.values = valueArray;

        ArrayList weightList = (ArrayList) payload.weights;
        int weightCount = weightList.size();
        double[] weightArray = new double[weightCount];
        for (int i = 0; i < weightCount; i++) {
            weightArray[i] = (Double) weightList.get(i);
        }
        this.weights = weightArray;

        this.indices = new int[count];
        this.cursor = 0;
    }
}
