// Stands in for OkHttp's Authenticator (a = authenticate).
package tf;

public interface b_2 {
    b0_2 a(i0_2 route, g0_2 response);
}
