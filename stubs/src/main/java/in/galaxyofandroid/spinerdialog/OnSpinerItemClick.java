// Stand-in for the searchable spinner dialog library, which is not served here: only the members this app calls.
package in.galaxyofandroid.spinerdialog;

/** Called when an item of a SpinnerDialog is tapped. */
public interface OnSpinerItemClick {
    /** position is the item's index in the list the dialog was created with. */
    void onClick(String item, int position);
}
