// Stands in for the Google Mobile Ads SDK's Dagger module of the controller: provideController()
// builds one.
package app.media;

public class ControllerModule implements Provider {
    public Controller provideController() {
        return new Controller();
    }

    @Override
    public Object get() {
        return provideController();
    }
}
