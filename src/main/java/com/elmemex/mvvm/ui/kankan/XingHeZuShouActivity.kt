/*
 * Shows the xinghe_zushou layout and then forwards to MainActivity as soon as the screen resumes.
 */
package com.elmemex.mvvm.ui.kankan

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XingHeZuShouActivity : Hilt_XingHeZuShouActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xinghe_zushou)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, and finish removes this screen so
        // that Back does not return to it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
