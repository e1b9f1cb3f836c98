/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obridex.sam.Models.Services.SingleScreens

class InboxModelForServicesData
