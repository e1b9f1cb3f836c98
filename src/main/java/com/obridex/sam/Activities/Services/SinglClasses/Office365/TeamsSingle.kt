package com.obridex.sam.Activities.Services.SinglClasses.Office365

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obridex.sam.Fragments.MSChat.Teams

/**
 * The Office 365 "teams" tile: the user's joined teams, shown by the Teams fragment that the
 * tabbed Microsoft screen also uses; a team's members open in MembersMSGroup.
 */
class TeamsSingle : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, Teams()).commit()
        }
    }
}
