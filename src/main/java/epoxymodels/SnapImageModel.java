package epoxymodels;

/** The picker's image cell as the controllers build it. */
public class SnapImageModel extends SnapImageEpoxyModel {
}
