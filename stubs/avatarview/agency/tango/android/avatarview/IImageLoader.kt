// Stand-in for AvatarView's IImageLoader (agency.tango.android:avatar-view, not served): puts a person's picture, or
// a placeholder made from the name, into an AvatarView.
package agency.tango.android.avatarview

import agency.tango.android.avatarview.views.AvatarView

interface IImageLoader {
    fun loadImage(avatarView: AvatarView, avatarUrl: String, name: String?)
}
