package testing

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.apiModule
import di.appModule
import di.networkModule
import di.repositoryModule
import ixvelio.app.remove.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Firebase with the remote-config defaults, and Koin with the app's four modules, as the application starts them. */
fun startAppKoin(app: Application) {
    // Must come before getInstance(), which needs a default Firebase app.
    FirebaseApp.initializeApp(app)
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    startKoin {
        androidContext(app)
        // The same four modules as the application, so tests resolve what the app resolves.
        modules(repositoryModule, networkModule, apiModule, appModule)
    }
}
