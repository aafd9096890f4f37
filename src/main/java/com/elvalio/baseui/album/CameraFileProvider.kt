/*
 * Subclasses the androidx FileProvider with no changes, giving it its own class name.
 */
package com.elvalio.baseui.album

import androidx.core.content.FileProvider

class CameraFileProvider : FileProvider()
