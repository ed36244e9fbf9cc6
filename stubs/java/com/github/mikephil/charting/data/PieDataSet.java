/*
 * Stand-in for the MPAndroidChart class of this name, which no registry here serves. The app only
 * declares fields of this type, so the type alone is here.
 */
package com.github.mikephil.charting.data;

public class PieDataSet {
}
