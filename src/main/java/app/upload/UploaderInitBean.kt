/*
 * Mutable uploader setup with credentials and their times, plus region, bucket and default folder;
 * every field has a default, and type starts at -1.
 */
package app.upload

data class UploaderInitBean(
    var secretId: String = "",
    var secretKey: String = "",
    var sessionToken: String = "",
    var expiredTime: Long = 0L,
    var startTime: Long = 0L,

    var region: String = "",
    var bucket: String = "",
    var defaultFolder: String = "",
    var type: Int = -1
){
    companion object{

    }
}
