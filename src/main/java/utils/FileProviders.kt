package utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * A content Uri for [file] that other apps (the camera) may write to, through the app's
 * FileProvider (authority `<package>.provider`, paths in res/xml/file_paths.xml).
 */
fun Context.toFileProvider(file: File): Uri =
    FileProvider.getUriForFile(this, "$packageName.provider", file)
