package network

/** The stage of an enhance upload that the loading popup tells of. */
enum class UploadStage { Enhancing, Finishing }
