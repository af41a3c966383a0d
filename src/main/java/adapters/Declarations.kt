package adapters

// Types that code names but whose members it does not call yet: the plainest declarations that compile.

/** The list a chat fragment shows; ChatFragmentNew only sets it on its RecyclerView. */
abstract class ChatAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>()
