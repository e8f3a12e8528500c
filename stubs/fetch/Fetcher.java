// An unidentified marker interface, implemented by image.load.ContextHolder.
package fetch;

public interface Fetcher {
}
