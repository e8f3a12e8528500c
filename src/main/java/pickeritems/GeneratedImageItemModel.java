package pickeritems;

/** The image cell as a controller builds it. */
public class GeneratedImageItemModel extends ImageItemModel {
}
