package params

/** Supplies the request parameters of the voting backend. */
interface ParamsProvider
