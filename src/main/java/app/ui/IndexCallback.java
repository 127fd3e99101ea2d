/*
 * Callback interface that hands a single int index to whatever implements onIndex.
 */
package app.ui;

public interface IndexCallback {

    void onIndex( int index );

}
