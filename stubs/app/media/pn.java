// Stands in for a protobuf-lite builder of qn: B is the message, C whether B was built; n() copies
// B before a change (copyOnWrite).
package app.media;

public final class pn {
    public qn B = new qn();
    public boolean C;

    public void n() {
        // Always copies, ignoring C, unlike protobuf-lite's copyOnWrite.
        qn copy = new qn();
        copy.a = B.a;
        B = copy;
    }
}
