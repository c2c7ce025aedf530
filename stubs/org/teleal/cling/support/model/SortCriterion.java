// Stands in for Cling 1.x org.teleal.cling.support.model.SortCriterion (not served): one entry of the
// SortCriteria argument of ContentDirectory Browse, such as "+dc:title".
package org.teleal.cling.support.model;

public class SortCriterion {

    private final boolean ascending;
    private final String propertyName;

    public SortCriterion(boolean ascending, String propertyName) {
        this.ascending = ascending;
        this.propertyName = propertyName;
    }

    /** The criteria as the Browse argument writes them: comma separated. */
    public static String toString(SortCriterion[] criteria) {
        StringBuilder sb = new StringBuilder();
        if (criteria != null) {
            for (SortCriterion criterion : criteria) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(criterion);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return (ascending ? "+" : "-") + propertyName;
    }
}
