package com.ixdezo.android.voting.network

/** The voting backend that CurrentVotingChecker asks for the current voting. */
interface VotingService
