package epoxymodels;

/** The picker's empty-album card as the controller builds it. */
public class EmptyImageModel extends EmptyImageEpoxyModel {
}
