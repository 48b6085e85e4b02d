package cc.topop.oqishang.common.utils.photopicker

/** The app's plug-in handed to the photo pickers (their look is not reproduced here). */
class CustomView
