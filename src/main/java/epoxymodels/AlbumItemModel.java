package epoxymodels;

/** The picker's album row as the album controller builds it. */
public class AlbumItemModel extends AlbumEpoxyModel {
}
