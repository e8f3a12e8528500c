package epoxymodels;

/** The picker's camera card as the controller builds it. */
public class CameraModel extends CameraEpoxyModel {
}
