package ixvelio.app.remove.screen.developer

import android.os.Bundle
import app.remove.base.ActivityHelper
import app.remove.ui.PersonObjectClickListener
import bindings.DeveloperBinding

/** The developer screen (opened by three quick taps on the home title in a staging build). */
class DeveloperActivity : ActivityHelper() {
    lateinit var binding: DeveloperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so its root becomes the content; the
        // lateinit field is read only after this point.
        binding = DeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener(PersonObjectClickListener(this, 2))
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
