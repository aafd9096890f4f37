/*
 * Builds a PermissionRequest for an activity or a fragment, sorting the asked permissions into
 * regular and special sets by membership in SpecialPermissions.get(). Background location is moved
 * to the regular set when the device and target SDK levels call for it. Each constructor sets only
 * one of the two hosts.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionRequest
import app.permission.special.SpecialPermissions

class PermissionRequester {
    var fragment: Fragment? = null
    var activity: FragmentActivity? = null

    fun createRequest(permissions: List<String>): PermissionRequest {
        // Linked sets drop duplicate permissions while keeping the order they were asked in.
        val permissionList = LinkedHashSet<String>()
        val specialList = LinkedHashSet<String>()
        val sdk = Build.VERSION.SDK_INT
        // With no activity, this reads the target SDK from the fragment, and the !! operators
        // throw if the fragment or its context is null.
        val target = activity?.applicationInfo?.targetSdkVersion
                ?: (fragment!!.context!!.applicationInfo.targetSdkVersion)

        for (permission in permissions) {
            if (SpecialPermissions.get().contains(permission)) {
                specialList.add(permission)
            } else {
                permissionList.add(permission)
            }
        }

        if (specialList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Example: on SDK 30 with target 29 it becomes regular, on SDK 30 with target 30 it
            // stays special, and on SDK 31 it stays special.
            val shouldRequestAsRegularPermission = (sdk == Build.VERSION_CODES.Q)
                    || (sdk == Build.VERSION_CODES.R && target < Build.VERSION_CODES.R)
            if (shouldRequestAsRegularPermission) {
                specialList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        return PermissionRequest(activity, fragment, permissionList, specialList)
    }

    fun createRequestFor(vararg permissions: String):PermissionRequest{
        // Spreads the varargs into a list.
        return createRequest(listOf(*permissions))
    }

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

}
